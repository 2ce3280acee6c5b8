/*
 * Models one client as an immutable value built from a ClientType and a fromSettings flag. The
 * constructor derives the name resource, CRC initial value and display feature once. equals,
 * hashCode and parceling use only type and fromSettings, because every other field follows from
 * type. getEffectiveType decides which type drives thresholds and units, and toSpec and
 * createUnitsConfig both go through it, so calling either can also update BrushSource.current.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtato.technologies.tpmsdiag.HaldexLite.R;

/**
 * Immutable client
 */
public final class Client implements TransferableModel {
	public final int nameRsc;
	public final ClientType type;
	/**
	 * Starting value for a CRC: 0xfe when the switch map gives 4 for this type, and 0xff for every
	 * other type.
	 */
	public final int crcInit;
	public final DisplayFeature displayFeature;

	public final boolean fromSettings;
	/**
	 * Whether the client has default thresholds that the high pressure dialog can set back; every
	 * client with a known type has them, NONE has none.
	 */
	public final boolean hasDefaultValue;

	public Client() {
		this(ClientType.NONE, false);
	}

	/**
	 * Copies only type and fromSettings and recomputes the derived fields, which gives the same
	 * values because they depend on type alone.
	 */
	public Client(@NonNull Client client) {
		this(client.type, client.fromSettings);
	}

	public Client(@NonNull ClientType type, boolean fromSettings) {
		this.type = type;
		int crcInit;
		switch (ClientTypeSwitchMap.$SwitchMap$unnamed$ClientType[type.ordinal()]) {
			case 4: crcInit = 0xfe; break;
			default: crcInit = 0xff; break;
		}
		this.crcInit = crcInit;
		int nameRsc;
		// cases follow the ClientType ordinals
		switch(type.ordinal()) {
			case 0: nameRsc = R.string.client_none_name; break;
			case 1: nameRsc = R.string.client_alstom_name; break;
			case 2: nameRsc = R.string.client_dtna_name; break;
			case 3: nameRsc = R.string.client_ford_name; break;
			case 4: nameRsc = R.string.client_from_setting_name; break;
			case 5: nameRsc = R.string.client_generic_name; break;
			case 6: nameRsc = R.string.client_generic_trailer_name; break;
			case 7: nameRsc = R.string.client_generic_trailer_r141_name; break;
			case 8: nameRsc = R.string.client_goodyear_name; break;
			case 9: nameRsc = R.string.client_gordon_murray_name; break;
			case 10: nameRsc = R.string.client_haldex_name; break;
			case 11: nameRsc = R.string.client_hino_name; break;
			case 12: nameRsc = R.string.client_isuzu_name; break;
			case 13: nameRsc = R.string.client_isuzu_vc70_name; break;
			case 14: nameRsc = R.string.client_jbus_name; break;
			case 15: nameRsc = R.string.client_kb_truck_name; break;
			case 16: nameRsc = R.string.client_kb_trailer_name; break;
			case 17: nameRsc = R.string.client_koegel_name; break;
			case 18: nameRsc = R.string.client_michelin_name; break;
			case 19: nameRsc = R.string.client_navistar_name; break;
			case 20: nameRsc = R.string.client_vanhool_name; break;
			case 21: nameRsc = R.string.client_wielton_name; break;
			default:
				Errors.fail();
				throw null;
		}
		this.nameRsc = nameRsc;
		// ordinals 0 and 1 cannot display the feature, ordinal 14 forces it
		int ordinal = type.ordinal();
		// For example, ordinal 5 passes both checks and is not 14, so it gets ENABLE.
		displayFeature = ordinal != 0 && ordinal != 1
				? ordinal != 14 ? DisplayFeature.ENABLE : DisplayFeature.FORCED
				: DisplayFeature.UNABLE;
		this.fromSettings = fromSettings;
		this.hasDefaultValue = type != ClientType.NONE;

	}



	/**
	 * Reads the stored pressure and temperature unit preferences and builds a converter for the
	 * client's effective type. PressureTemperatureUnits.preferences and context must both be set before
	 * the call, or throwUninitialized is reached. A preference that is absent falls back to the
	 * default passed to getString.
	 */
	@NonNull
	public static PressureConverter createUnitsConfig(Client client) {
		SharedPreferences preferences = PressureTemperatureUnits.preferences;
		if (preferences == null) {
			ObjectUtils.throwUninitialized("mPreferences");
			throw null;
		}
		Context context = PressureTemperatureUnits.context;
		if (context == null) {
			ObjectUtils.throwUninitialized("mContext");
			throw null;
		}
		String pressureUnits = preferences.getString(context.getString(R.string.pref_key_pressure_unit), "b");
		if (pressureUnits == null) {
			pressureUnits = "bar";
		}
		SharedPreferences temperaturePreferences = PressureTemperatureUnits.preferences;
		if (temperaturePreferences == null) {
			ObjectUtils.throwUninitialized("mPreferences");
			throw null;
		}
		Context temperatureContext = PressureTemperatureUnits.context;
		if (temperatureContext == null) {
			ObjectUtils.throwUninitialized("mContext");
			throw null;
		}
		String storedTemperatureUnit = temperaturePreferences.getString(temperatureContext.getString(R.string.pref_key_temperature_unit), "C");
		String temperatureUnit = storedTemperatureUnit == null ? "\u00c2\u00b0C" : storedTemperatureUnit;
		return ThresholdUtils.createConverter(client.getEffectiveType(), pressureUnits, temperatureUnit);
	}

	/**
	 * The high pressure warning rates a vehicle of this client can use, as fractions of the nominal
	 * pressure, from the table of the client's effective type.
	 */
	public FallbackValue getPressureRateSetting() {
		return ThresholdUtils.pressureRateSetting(getEffectiveType());
	}

	/** The rate options now offered; more than one means the rate can be written to a receiver. */
	public RateOptions current() {
		return new RateOptions(getPressureRateSetting().values);
	}

	/** A list of setting options. */
	public static final class RateOptions {
		public final java.util.List data;

		public RateOptions(java.util.List data) {
			this.data = data;
		}
	}

	public FallbackValue toSpec() {
		return ThresholdUtils.createThreshold(getEffectiveType());
	}

	/**
	 * Returns FROMSETTINGS whenever fromSettings is true. In that case, if the real type differs,
	 * it first records that type in BrushSource.current and passes it to ThresholdUtils.setSource,
	 * so every such call has this side effect. Otherwise type is returned unchanged.
	 */
	public ClientType getEffectiveType() {
		if(fromSettings) {
			if(type != ClientType.FROMSETTINGS) {
				BrushSource.current = type;
				ThresholdUtils.setSource(BrushSource.current, null, 6);
			}

			return ClientType.FROMSETTINGS;
		} else {
			return type;
		}
	}

	@Override
	public boolean equals(@Nullable Object obj) {
		if (obj == this)
			return true;
		if (obj instanceof Client) {
			Client client = (Client) obj;
			return client.type == type && client.fromSettings == fromSettings;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Combines the flag and the ordinal so that equal clients hash alike; for example, ordinal
		// 3 with fromSettings true gives 1 * 31 + 3 = 34.
		int result = type.ordinal();
		return (fromSettings ? 1 : 0) * 31 + result;
	}

	@NonNull
	@Override
	public String toString() {
		return "Client{" +
				"nameRsc=" + nameRsc +
				", type=" + type +
				", crcInit=" + crcInit +
				", displayFeature=" + displayFeature +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the type name, then fromSettings as 1 or 0. CREATOR reads them back in this same
	 * order and rebuilds the derived fields through the constructor.
	 */
	@Override
	public void writeToParcel(@NonNull Parcel dest, int flags) {
		dest.writeString(type.name());
		dest.writeInt(fromSettings ? 1 : 0);
	}

	public static final Parcelable.Creator<Client> CREATOR = new Parcelable.Creator<Client>() {
		@NonNull
		@Override
		public Client createFromParcel(@NonNull Parcel in) {
			// ClientType.valueOf throws IllegalArgumentException if the parcel holds a name that
			// no constant has.
			return new Client(ClientType.valueOf(in.readString()), in.readInt() != 0);
		}

		@NonNull
		@Override
		public Client[] newArray(int size) {
			return new Client[size];
		}
	};
}
