/*
 * Builds a dialog that cannot be cancelled, where the user sets an axle's nominal pressure and its
 * warning, alert, high-warning and temperature thresholds. The client and axle come from the
 * fragment arguments and are cached on first read. The threshold tables, converter and index maps
 * are lazy values resolved on first use. onCreateDialog finds each view, works out the nominal
 * pressure from the axle's wheels, sets up the gauge bar, then sets up one seek bar per threshold
 * table, hiding it or fixing it by how many values the table holds. The listeners it installs get
 * the fragment and binding and call back into the parse and text methods here.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView
import com.evtato.technologies.tpmsdiag.HaldexLite.R
import com.evtato.technologies.tpmsdiag.views.widgets.PressureHighProgressBar
import java.util.regex.Matcher
import kotlin.math.max

class HighPressureDialogFragment : AppDialogFragment()
{
	/**
	 * Default instance; getClient swaps it for the argument's client while its type is still NONE.
	 */
	private var client = Client()
	/**
	 * Placeholder with four invisible wheels, kept until getAxleValue swaps in the axle from the
	 * arguments.
	 */
	private var axleValue = Axle(-100, 0, List(4) { WheelPosition.INVISIBLE }, FrameState.NO_FRAME, null, null)

	/**
	 * Each lazy value is built by the same supplier class with the fragment and a distinct
	 * selector number, and is computed on first read; the typed getters below cast the result.
	 */
	private val pressureConverter = lazy(ResultSupplier(this, 0)::get)

	private val warningRates = lazy(ResultSupplier(this, 1)::get)
	private val alertRates = lazy(ResultSupplier(this, 2)::get)
	private val highWarningRates = lazy(ResultSupplier(this, 3)::get)
	private val temperatures = lazy(ResultSupplier(this, 4)::get)
	private val pressureValues = lazy(ResultSupplier(this, 5)::get)

	private val pressureIndexMap = lazy(ResultSupplier(this, 6)::get)
	private val temperatureIndexMap = lazy(ResultSupplier(this, 7)::get)
	private val rateIndexMap = lazy(ResultSupplier(this, 8)::get)

	/**
	 * One Matcher is reused: parseRate resets it against each new text instead of compiling again.
	 */
	private val decimalMatcher = LazyValue(DiagnosticSpecFactory(10))

	fun getPressureConverter() = pressureConverter.value as PressureConverter
	fun getPressureValues() = pressureValues.value as PressureValues
	fun getWarningRates() = warningRates.value as FallbackValue
	fun getAlertRates() = alertRates.value as FallbackValue
	fun getHighWarningRates() = highWarningRates.value as FallbackValue
	fun getTemperatures() = temperatures.value as FallbackValue

	fun getAxleValue(): Axle
	{
		// -100 marks an axle that has not been read from the arguments yet
		if (axleValue.index == -100)
		{
			// If the arguments hold no axle, the placeholder stays, and the arguments are read
			// again on every later call.
			arguments?.let { BundleUtils.getParcelable(it, KEY_AXLE_VALUE, Axle::class.java) as Axle? }?.let { axleValue = it }
		}
		return axleValue
	}

	fun getClient(): Client
	{
		if (client.type == ClientType.NONE)
		{
			// Reading is retried on each call until a client whose type is not NONE is found.
			arguments?.let { BundleUtils.getParcelable(it, KEY_CLIENT, Client::class.java) as Client? }?.let { client = it }
		}
		return client
	}

	/**
	 * Returns the table index for a typed rate, or null when the text is empty, fails the matcher
	 * or is not an exact key. A comma is turned into a dot first, so "12,5" is looked up as 12.5f.
	 */
	fun parseRate(text: Editable): Int?
	{
		if (text.isNotEmpty() && (decimalMatcher.getValue() as Matcher).reset(text).matches())
			return (rateIndexMap.value as Map<*, *>)[text.toString().replace(",", ".").toFloat()] as Int?
		return null
	}

	/**
	 * Only plain digits pass, so any separator makes this return null; the digits are looked up as
	 * a Float key, and a value absent from the map also gives null.
	 */
	fun parsePressure(text: Editable): Int?
	{
		if (text.isNotEmpty() && TextUtils.isDigitsOnly(text))
			return (pressureIndexMap.value as Map<*, *>)[text.toString().toFloat()] as Int?
		return null
	}

	fun parseTemperature(text: Editable): Int?
	{
		if (text.isNotEmpty() && TextUtils.isDigitsOnly(text))
			return (temperatureIndexMap.value as Map<*, *>)[text.toString().toFloat()] as Int?
		return null
	}

	// Message d'information sur le seuil
	fun setThresholdText(@StringRes string: Int, view: TextView?, rate: Float, defaultRate: Float, pressureValue: Int)
	{
		// Example: rate 0.8 with pressureValue 900 gives formatPercent(80) + "% - " +
		// formatRounded(720). A rate equal to the table default shows the inactive text instead,
		// and the mixed-pressure marker -99 shows "?" in place of a pressure.
		val thresholdText = when
		{
			rate == defaultRate -> getString(R.string.info_threshold_inactivated)
			pressureValue == -99 -> FormatUtils.formatPercent(rate * 100f) + "% - ?"
			else -> FormatUtils.formatPercent(rate * 100f) + "% - " + getPressureConverter().formatRounded((pressureValue * rate).toInt())
		}
		view?.text = getString(string, thresholdText)
	}

	/**
	 * A non-null selectedRate is used as is; otherwise the rate comes from the high-warning table
	 * at the seek bar's index. The nominal pressure always comes from the nominal seek bar's
	 * index.
	 */
	fun updateHighWarningText(binding: DialogPressure3Binding, selectedRate: Float?)
	{
		val positionValue = (getPressureValues().valueAt(binding.sbNominal.progress) as Number).toInt()
		val rate = selectedRate ?: (getHighWarningRates().valueAt(binding.sbHighWarning.progress) as Number).toFloat()

		// The threshold pressure is converted to the display unit and compared with the unit's
		// scaled limit, so thresholds past the scale get an out-of-range error.
		val value = getPressureConverter().convert(getPressureConverter().unitSymbol, (positionValue * rate).toInt())
		val scaledValue = PressureTemperatureUnits.toPressureUnit(PressureTemperatureUnits.getPressureUnit(), getPressureConverter().scale)

		// Stays null for the inactive and normal cases, and assigning null to the TextView error
		// clears any earlier error mark.
		var error: String? = null
		val thresholdText = when
		{
			rate == getHighWarningRates().defaultValue.toFloat() -> getString(R.string.info_threshold_inactivated)
			positionValue == -99 -> {
				error = "?"

				FormatUtils.formatPercent(rate * 100f) + "% - " + error
			}
			value > scaledValue ->
			{
				error = binding.root.context.getString(R.string.error_message_pression_out_of_range)

				FormatUtils.formatPercent(rate * 100f) + "% - " + error
			}
			else -> FormatUtils.formatPercent(rate * 100f) + "% - " + getPressureConverter().formatRounded((positionValue * rate).toInt())
		}

		binding.tvHighWarning.text = getString(R.string.title_threshold_high_warning, thresholdText)
		binding.tvHighWarning.error = error
	}

	fun setTemperatureText(view: TextView, temperature: Int)
	{
		val temperatureText = when (temperature)
		{
			// A temperature equal to the table default counts as an inactive threshold.
			getTemperatures().defaultValue -> getString(R.string.info_threshold_inactivated)
			else -> PressureTemperatureUnits.formatTemperature(temperature)
		}
		view.text = getString(R.string.title_threshold_temperature, temperatureText)
	}

	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)

		setStyle(STYLE_NO_TITLE, R.style.AlertDialogTheme_Secondary)

		// Back presses and outside touches won't dismiss the dialog; only its buttons close it.
		isCancelable = false
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog
	{
		val view = layoutInflater.inflate(R.layout.dialog_pressure3, null, false)

		// Each lookup below throws with the resource name of the missing view, so a layout change
		// fails at once instead of later on a null view.
		fun missingView(id: Int) = NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

		val cbValuesOnAllAxles = ViewBindings.findChildViewById<MaterialCheckBox>(view, R.id.cb_values_on_all_axles)
			?: throw missingView(R.id.cb_values_on_all_axles)
		val cvValuesOnAllAxles = ViewBindings.findChildViewById<CardView>(view, R.id.cv_values_on_all_axles)
			?: throw missingView(R.id.cv_values_on_all_axles)
		val ppbPressure = ViewBindings.findChildViewById<PressureHighProgressBar>(view, R.id.ppb_pressure)
			?: throw missingView(R.id.ppb_pressure)
		val sbAlert = ViewBindings.findChildViewById<AppCompatSeekBar>(view, R.id.sb_alert)
			?: throw missingView(R.id.sb_alert)
		val sbHighWarning = ViewBindings.findChildViewById<AppCompatSeekBar>(view, R.id.sb_high_warning)
			?: throw missingView(R.id.sb_high_warning)
		val sbNominal = ViewBindings.findChildViewById<AppCompatSeekBar>(view, R.id.sb_nominal)
			?: throw missingView(R.id.sb_nominal)
		val sbTemperature = ViewBindings.findChildViewById<AppCompatSeekBar>(view, R.id.sb_temperature)
			?: throw missingView(R.id.sb_temperature)
		val sbWarning = ViewBindings.findChildViewById<AppCompatSeekBar>(view, R.id.sb_warning)
			?: throw missingView(R.id.sb_warning)
		val separatorValue = ViewBindings.findChildViewById<View>(view, R.id.separator_value)
			?: throw missingView(R.id.separator_value)
		val tvAlert = ViewBindings.findChildViewById<TextView>(view, R.id.tv_alert)
			?: throw missingView(R.id.tv_alert)
		val tvHighWarning = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tv_high_warning)
			?: throw missingView(R.id.tv_high_warning)
		val tvNominalPressure = ViewBindings.findChildViewById<TextView>(view, R.id.tv_nominal_pressure)
			?: throw missingView(R.id.tv_nominal_pressure)
		val tvPressure = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.tv_pressure)
			?: throw missingView(R.id.tv_pressure)
		val tvPressureUnit = ViewBindings.findChildViewById<TextView>(view, R.id.tv_pressure_unit)
			?: throw missingView(R.id.tv_pressure_unit)
		val tvTemperature = ViewBindings.findChildViewById<TextView>(view, R.id.tv_temperature)
			?: throw missingView(R.id.tv_temperature)
		val tvWarning = ViewBindings.findChildViewById<TextView>(view, R.id.tv_warning)
			?: throw missingView(R.id.tv_warning)

		val dialogView = view as ScrollView
		val binding = DialogPressure3Binding(dialogView, cbValuesOnAllAxles, cvValuesOnAllAxles, ppbPressure, sbAlert, sbHighWarning,
			sbNominal, sbTemperature, sbWarning, separatorValue, tvAlert, tvHighWarning, tvNominalPressure, tvPressure,
			tvPressureUnit, tvTemperature, tvWarning)

		val context = requireContext()

		val dialogBuilder = DialogBuilder(context, R.style.AlertDialogTheme_Secondary)
		val dialogParams = dialogBuilder.params
		dialogParams.view = dialogView

		// Both buttons share one listener class, told apart by the index and given the binding so
		// they can read the final seek bar and text values.
		dialogBuilder.setPositiveButton(R.string.action_done, AxleDialogClickListener(this, binding, 0))
		dialogBuilder.setNegativeButton(R.string.action_cancel, null)

		// The neutral button is added only for clients that have a default value.
		if (getClient().hasDefaultValue)
		{
			dialogParams.neutralButtonText = dialogParams.context.getText(R.string.action_set_default_value)
			dialogParams.neutralButtonListener = AxleDialogClickListener(this, binding, 1)
		}

		val alertDialog = dialogBuilder.create()

		val clientService = getClient()
		val hasAllAxlesOption = ThresholdUtils.supportsValuesOnAllAxles(clientService.getEffectiveType())
		cvValuesOnAllAxles.visibility = if (hasAllAxlesOption) View.VISIBLE else View.GONE

		cbValuesOnAllAxles.isChecked = false
		tvPressureUnit.text = PressureTemperatureUnits.getPressureUnitLabel()

		// -99 when a wheel with a sensor differs from the previous wheel's pressure
		val nominalPressure = run {
			// The loop compares each wheel that has a sensor with the wheel before it, whatever
			// that wheel's sensor state. With values 900 (sensor), 900, 850 (sensor), the third
			// wheel differs and the result is -99. The first wheel is compared with itself.
			val positions = getAxleValue().wheels()
			var legacyNominal = positions[0].value

			for (position in positions)
			{
				if (position.sensorId != null && position.value != legacyNominal)
				{
					tvPressure.hint = "?"
					// Exactly one show listener is set: this one for mixed pressures, or the
					// initial one below once the field holds the common value.
					alertDialog.setOnShowListener(ShowListener(alertDialog))

					return@run -99
				}
				legacyNominal = position.value
			}

			val firstNominal = getAxleValue().wheels()[0].value
			tvPressure.setText(getPressureConverter().formatTruncated(firstNominal))
			alertDialog.setOnShowListener(InitialShowListener(alertDialog, binding, this))

			firstNominal
		}

		val noHighWarnings = getHighWarningRates().values.isEmpty()
		val hasHighWarnings = !noHighWarnings
		// With high warnings and a scale above 1400, the gauge spans the largest high-warning rate
		// plus 0.1 times the largest pressure; for example, 1.2 and 1000 give 1300.
		if (!noHighWarnings && getPressureConverter().scale > 1400f)
		{
			val maxPressure = (getPressureValues().maxValue() as Number).toFloat()
			ppbPressure.max = ((getHighWarningRates().maxValue() as Number).toFloat() + 0.1f) * maxPressure
			ppbPressure.setHighWarningInactive(getHighWarningRates().defaultValue.toFloat())
		}
		else if (!noHighWarnings)
		{
			ppbPressure.max = 255f
			ppbPressure.setHighWarningInactive(getHighWarningRates().defaultValue.toFloat())
		}
		else
		{
			// Without high warnings the gauge spans four thirds of the largest pressure: 1000
			// gives 4000 / 3f, about 1333.3.
			ppbPressure.max = (getPressureValues().maxValue() as Number).toInt() * 4 / 3f
		}
		ppbPressure.setEnableHighWarning(hasHighWarnings)
		// The -99 marker is clamped to 0 so the gauge never gets a negative value.
		ppbPressure.setProgress(if (nominalPressure < 0) 0 else nominalPressure)

		// This also fires for -99, so mixed pressures get the warning icon and a clickable label.
		if (!getPressureValues().values.contains(nominalPressure))
		{
			val imageDrawable = context.getDrawable(R.drawable.ic_gauge_meter_primary_24dp)
			val checkDrawable = context.getDrawable(R.drawable.ic_warning_accent_24dp)

			tvNominalPressure.setCompoundDrawablesRelativeWithIntrinsicBounds(imageDrawable, null, checkDrawable, null)
			tvNominalPressure.compoundDrawablePadding = 8
			tvNominalPressure.setOnClickListener(IndexedClickListener(5, this, binding))
		}

		// Textfield dans lequel l'utilisateur entre la valeur de pression
		val digitsListener = DigitsKeyListener.getInstance("0123456789")
		// The unit preference defaults to "b"; a null result falls back to "bar", which lands in
		// the else branch.
		val pressureUnit = PressureTemperatureUnits.preferences.getString(
			PressureTemperatureUnits.context.getString(R.string.pref_key_pressure_unit), "b") ?: "bar"
		// Every unit uses digit-only key entry; only the raw input type and the mode number handed
		// to the input handler differ.
		when (pressureUnit)
		{
			"b" ->
			{
				tvPressure.setRawInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL)
				tvPressure.keyListener = DigitsFilter(digitsListener)
				tvPressure.addTextChangedListener(ValueTextWatcher(ThresholdInputHandler(this, binding, alertDialog, 1)))
			}
			"P" ->
			{
				tvPressure.setRawInputType(0)
				tvPressure.keyListener = DigitsFilter(digitsListener)
				tvPressure.addTextChangedListener(ValueTextWatcher(ThresholdInputHandler(this, binding, alertDialog, 2)))
			}
			else ->
			{
				tvPressure.setRawInputType(0)
				tvPressure.keyListener = DigitsFilter(digitsListener)
				tvPressure.addTextChangedListener(ValueTextWatcher(ThresholdInputHandler(this, binding, alertDialog, 0)))
			}
		}

		// Progressbar avec la valeur de la pression
		sbNominal.max = getPressureValues().values.size - 1
		// indexOf gives -1 for a nominal pressure not in the table, and the seek bar clamps that
		// to its minimum.
		sbNominal.progress = getPressureValues().values.indexOf(nominalPressure)
		sbNominal.setOnSeekBarChangeListener(SeekBarListener(2, ThresholdBinding(this, binding, context, 1)))

		// Each threshold table follows the same rule: with no values, its bar and label are
		// hidden; with one value, only a fixed label is shown; with more, a seek bar moves over
		// the table indices.
		when (getHighWarningRates().values.size)
		{
			0 ->
			{
				sbHighWarning.visibility = View.GONE
				tvHighWarning.visibility = View.GONE
			}
			1 ->
			{
				sbHighWarning.visibility = View.GONE
				tvHighWarning.visibility = View.VISIBLE

				ppbPressure.setHighWarningRate((getHighWarningRates().values.first() as Number).toFloat())
				updateHighWarningText(binding, null)
			}
			else ->
			{
				// A stored rate that is not in the table is replaced by the table's fallback rate,
				// and the fallback's index drives the seek bar.
				var rate = arguments?.getFloat(KEY_HIGH_WARNING_RATE_VALUE) ?: (getHighWarningRates().fallback as Number).toFloat()
				var index = getHighWarningRates().values.indexOf(rate)

				if (index == -1)
				{
					rate = (getHighWarningRates().fallback as Number).toFloat()
					index = getHighWarningRates().values.indexOf(rate)
				}

				updateHighWarningText(binding, rate)

				// The seek bar works on indices, so four rates give a range of 0 to 3.
				sbHighWarning.max = getHighWarningRates().values.size - 1
				sbHighWarning.progress = index
				ppbPressure.setHighWarningRate(rate)

				sbHighWarning.setOnSeekBarChangeListener(SeekBarListener(2, ThresholdSeekListener(0, this, binding)))
			}
		}

		getWarningRates().values.size
		when (getWarningRates().values.size)
		{
			0 ->
			{
				sbWarning.visibility = View.GONE
				tvWarning.visibility = View.GONE
			}
			1 ->
			{
				sbWarning.visibility = View.GONE
				tvWarning.visibility = View.VISIBLE

				ppbPressure.setWarningRate((getWarningRates().values.first() as Number).toFloat())
				setThresholdText(R.string.title_threshold_warning, binding.tvWarning, (getWarningRates().values.first() as Number).toFloat(), getWarningRates().defaultValue.toFloat(), nominalPressure)
			}
			else ->
			{
				sbWarning.visibility = View.VISIBLE
				tvWarning.visibility = View.VISIBLE

				// The starting warning rate is read from the first wheel only, and it falls back
				// the same way when it is not in the table.
				val rate = getAxleValue().wheels()[0].rate
				var index = getWarningRates().values.indexOf(rate)
				val actualRate: Float

				if (index == -1)
				{
					actualRate = (getWarningRates().fallback as Number).toFloat()
					index = getWarningRates().values.indexOf(actualRate)
				}
				else
				{
					actualRate = rate
				}

				setThresholdText(R.string.title_threshold_warning, binding.tvWarning, actualRate, getWarningRates().defaultValue.toFloat(), nominalPressure)

				ppbPressure.setWarningRate(actualRate)
				sbWarning.max = getWarningRates().values.size - 1
				sbWarning.progress = index

				sbWarning.setOnSeekBarChangeListener(SeekBarListener(2, ThresholdSeekListener(1, this, binding)))
			}
		}

		when (getAlertRates().values.size)
		{
			0 ->
			{
				sbAlert.visibility = View.GONE
				tvAlert.visibility = View.GONE
			}
			1 ->
			{
				sbAlert.visibility = View.GONE
				tvAlert.visibility = View.VISIBLE

				ppbPressure.setAlertRate((getAlertRates().values.first() as Number).toFloat())
				setThresholdText(R.string.title_threshold_alert, binding.tvAlert, (getAlertRates().values.first() as Number).toFloat(), getAlertRates().defaultValue.toFloat(), nominalPressure)
			}
			else ->
			{
				sbAlert.visibility = View.VISIBLE
				tvAlert.visibility = View.VISIBLE

				// The alert rate also comes from the first wheel and uses the table fallback when
				// it is not listed.
				val rate = getAxleValue().wheels()[0].alertRate
				var index = getAlertRates().values.indexOf(rate)
				val actualRate: Float

				if (index == -1)
				{
					actualRate = (getAlertRates().fallback as Number).toFloat()
					index = getAlertRates().values.indexOf(actualRate)
				}
				else
				{
					actualRate = rate
				}

				setThresholdText(R.string.title_threshold_alert, binding.tvAlert, actualRate, getAlertRates().defaultValue.toFloat(), nominalPressure)

				ppbPressure.setAlertRate(actualRate)
				sbAlert.max = getAlertRates().values.size - 1
				sbAlert.progress = index

				sbAlert.setOnSeekBarChangeListener(SeekBarListener(2, ThresholdSeekListener(2, this, binding)))
			}
		}

		when (getTemperatures().values.size)
		{
			0 ->
			{
				sbTemperature.visibility = View.GONE
				tvTemperature.visibility = View.GONE
			}
			1 ->
			{
				sbTemperature.visibility = View.GONE
				tvTemperature.visibility = View.VISIBLE

				setTemperatureText(tvTemperature, (getTemperatures().values.first() as Number).toInt())
			}
			else ->
			{
				sbTemperature.visibility = View.VISIBLE
				tvTemperature.visibility = View.VISIBLE

				// A stored temperature not found in the table is replaced by the fallback before
				// the label and seek bar are set.
				var temperature = arguments?.getInt(KEY_TEMPERATURE) ?: (getTemperatures().fallback as Number).toInt()
				var index = getTemperatures().values.indexOf(temperature)

				if (index == -1)
				{
					temperature = (getTemperatures().fallback as Number).toInt()
					index = getTemperatures().values.indexOf(temperature)
				}

				setTemperatureText(tvTemperature, temperature)

				// Five temperatures give a range of 0 to 4; the max call keeps the range at least
				// 1.
				sbTemperature.max = max(1, getTemperatures().values.size - 1)
				sbTemperature.progress = index
				sbTemperature.setOnSeekBarChangeListener(SeekBarListener(2, ThresholdSeekListener(3, this, binding)))
			}
		}

		// The separator is hidden only when there is neither a high-warning table nor a
		// temperature table.
		binding.separatorValue.visibility = if (noHighWarnings && getTemperatures().values.isEmpty()) View.GONE else View.VISIBLE

		return alertDialog
	}

	companion object
	{
		// Argument bundle keys read by getClient, getAxleValue and the temperature and
		// high-warning setup.
		private const val KEY_CLIENT = "client"
		private const val KEY_AXLE_VALUE = "axleValue"

		private const val KEY_TEMPERATURE = "temperature"
		private const val KEY_HIGH_WARNING_RATE_VALUE = "highWarningRateValue"

		const val DEFAULT_VALUE = 0
	}
}
