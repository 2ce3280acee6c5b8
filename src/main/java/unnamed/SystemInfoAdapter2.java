/*
 * Lists every wheel of the session's receivers, one row each, with a readable position label and
 * the latest sensor reading. The constructor flattens all receivers' wheels into items and builds
 * a matching label for each wheel. It does this in passes that append to one StringBuilder per
 * index: receiver text, axle text, side text, then wheel kind. It finally upper-cases the first
 * letter of each label into descriptions. onBindViewHolder reads items and descriptions at the
 * same position, and onCreateViewHolder inflates the row and looks up every required child before
 * building the binding.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.evtato.technologies.tpmsdiag.HaldexLite.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SystemInfoAdapter2 extends RecyclerListAdapter {
   public final TpmsVehicle session;
   public final Context context;
   /**
    * Pressure value obtained by converting 2550 with the session's unit settings; a reading whose
    * pressure equals it is shown as no data.
    */
   public final int dpThreshold;
   /**
    * Wheels of every receiver in SparseArray order, whether or not the receiver is configured.
    */
   public final ArrayList items;
   /**
    * Capitalized position labels, one for each entry of items at the same index.
    */
   public final ArrayList descriptions;

   public SystemInfoAdapter2(TpmsVehicle session, Context context) {
      super();
      this.session = session;
      this.context = context;
      this.dpThreshold = Client.createUnitsConfig(session.settings).convert(2550.0F);
      NumberUtils.roundToInt(1774.9688F);
      SparseArray receivers = session.receivers;
      ArrayList wheels = new ArrayList<>(receivers.size());
      int receiverCount = receivers.size();
      for (int index = 0; index < receiverCount; index++) {
         receivers.keyAt(index);
         // Appends this receiver's wheels after those of earlier receivers, which fixes the row
         // order.
         CollectionUtils.addAll(wheels, ((FilterItem) receivers.valueAt(index)).getWheels());
      }
      this.items = wheels;
      int itemCount = this.items.size();
      ArrayList builders = new ArrayList<>(itemCount);
      for (int index = 0; index < itemCount; index++) {
         // One builder per wheel, so each later pass can append by the wheel's index in items.
         builders.add(new StringBuilder());
      }
      SparseArray allReceivers = this.session.receivers;
      ArrayList configured = new ArrayList<>(allReceivers.size());
      int allCount = allReceivers.size();
      for (int index = 0; index < allCount; index++) {
         allReceivers.keyAt(index);
         FilterItem receiver = (FilterItem) allReceivers.valueAt(index);
         // Only configured receivers are used for the receiver and axle labels below.
         if (receiver.isConfigured()) {
            configured.add(receiver);
         }
      }

      // The hex position encodes the receiver (position / 64 + 1), the axle (bits 4-5) and the side (position % 4)
      if (configured.size() == 2 || configured.size() == 3) {
         // Receiver labels are added only when two or three receivers are configured. First and
         // last follow the order of configured. Any other receiver number, including that of an
         // unconfigured receiver, gets the second-receiver text.
         int position = 0;
         for (Object item : this.items) {
            int next = position + 1;
            // position stays non-negative until it wraps past the int range, at which point the
            // index overflow is raised.
            if (position < 0) {
               ListUtils.throwIndexOverflow();
               throw null;
            }
            String positionHex = ((Wheel) item).location;
            NumberUtils.checkRadix(16);
            // Example: positionHex "4A" parses to 74, and 74 / 64 + 1 gives receiver 2.
            int receiverNumber = Integer.parseInt(positionHex, 16) / 64 + 1;
            if (receiverNumber == ((FilterItem) ListAccess.first(configured)).position) {
               ((StringBuilder) builders.get(position)).append(this.context.getString(R.string.position_text_first_receiver));
            } else if (receiverNumber == ((FilterItem) ListAccess.last(configured)).position) {
               ((StringBuilder) builders.get(position)).append(this.context.getString(R.string.position_text_last_receiver));
            } else {
               ((StringBuilder) builders.get(position)).append(this.context.getString(R.string.position_text_second_receiver));
            }
            ((StringBuilder) builders.get(position)).append(", ");
            position = next;
         }
      }

      for (FilterItem receiver : (ArrayList<FilterItem>) configured) {
         List<Axle> axles = receiver.axles;
         ArrayList occupiedAxles = new ArrayList<>();
         // An axle counts as occupied when any of its slots carries a wheel; the
         // break adds each axle at most once.
         for (Axle axle : axles) {
            List<Wheel> axleWheels = axle.getWheels();
            for (Wheel wheel : axleWheels) {
               if (wheel.state.isSelected()) {
                  occupiedAxles.add(axle);
                  break;
               }
            }
         }
         // Axle labels are written only when the receiver has more than one occupied axle. First
         // and last follow array order, and any other index gets the second-axle text.
         if (occupiedAxles.size() > 1) {
            int position = 0;
            for (Object item : this.items) {
               int next = position + 1;
               if (position < 0) {
                  ListUtils.throwIndexOverflow();
                  throw null;
               }
               String positionHex = ((Wheel) item).location;
               NumberUtils.checkRadix(16);
               int parsed = Integer.parseInt(positionHex, 16);
               // Only wheels whose hex position maps to this receiver get an axle label, so the
               // labels of other receivers are untouched.
               if (parsed / 64 + 1 == receiver.position) {
                  // Example: 74 % 64 is 10 and 10 >> 4 is 0, so the wheel sits on axle index 0.
                  int axleIndex = parsed % 64 >> 4;
                  if (axleIndex == ((Axle) ListAccess.first(occupiedAxles)).index) {
                     ((StringBuilder) builders.get(position)).append(this.context.getString(R.string.position_text_firstaxe));
                  } else if (axleIndex == ((Axle) ListAccess.last(occupiedAxles)).index) {
                     ((StringBuilder) builders.get(position)).append(this.context.getString(R.string.position_text_last_axe));
                  } else {
                     ((StringBuilder) builders.get(position)).append(this.context.getString(R.string.position_text_second_axe));
                  }
                  ((StringBuilder) builders.get(position)).append(", ");
               }
               position = next;
            }
         }
      }

      // For a non-negative position, every wheel gets one of the four side texts in this pass.
      int position = 0;
      for (Object item : this.items) {
         int next = position + 1;
         if (position < 0) {
            ListUtils.throwIndexOverflow();
            throw null;
         }
         Wheel wheel = (Wheel) item;
         String positionHex = wheel.location;
         NumberUtils.checkRadix(16);
         // Example: 74 % 4 is 2, which selects the right-inner text.
         switch (Integer.parseInt(positionHex, 16) % 4) {
            case 0:
               ((StringBuilder) builders.get(position)).append(this.context.getString(R.string.position_text_left_outer));
               break;
            case 1:
               ((StringBuilder) builders.get(position)).append(this.context.getString(R.string.position_text_left_inner));
               break;
            case 2:
               ((StringBuilder) builders.get(position)).append(this.context.getString(R.string.position_text_right_inner));
               break;
            case 3:
               ((StringBuilder) builders.get(position)).append(this.context.getString(R.string.position_text_right_outer));
               break;
         }

         // The kind text depends on the enum ordinal. Ordinals 2, 3 and 4 add wheel, double wheel
         // or spare after a space, and other ordinals add nothing, so reordering the enum
         // constants changes these labels.
         switch (wheel.state.ordinal()) {
            case 2:
               ((StringBuilder) builders.get(position)).append(" ").append(this.context.getString(R.string.position_text_wheel));
               break;
            case 3:
               ((StringBuilder) builders.get(position)).append(" ").append(this.context.getString(R.string.position_text_double_wheel));
               break;
            case 4:
               ((StringBuilder) builders.get(position)).append(" ").append(this.context.getString(R.string.position_text_spare));
               break;
         }
         position = next;
      }

      ArrayList capitalized = new ArrayList<>(IterableUtils.sizeOrDefault(builders));
      for (StringBuilder builder : (ArrayList<StringBuilder>) builders) {
         // charAt(0) needs a non-empty builder, which the side pass above provides.
         String first = String.valueOf(builder.charAt(0));
         // Locale.ROOT keeps the upper-casing independent of the device language.
         String upper = first.toUpperCase(Locale.ROOT);
         // replace edits the builder in place and returns it, so builders also ends up holding the
         // capitalized text.
         StringBuilder replaced = builder.replace(0, 1, upper);
         capitalized.add(replaced.toString());
      }

      this.descriptions = capitalized;
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final void onBindViewHolder(ViewHolderBase holder, int position) {
      // items and descriptions are read at the same position, so their order must match.
      WheelViewHolder viewHolder = (WheelViewHolder) holder;
      Wheel wheel = (Wheel) this.items.get(position);
      String description = (String) this.descriptions.get(position);
      ItemBinding binding = viewHolder.binding;
      TireInfo reading = wheel.sensor;
      // Without a reading, the row shows its position label with the no-data text.
      if (reading != null) {
         int lowBatteryCode = reading.lowBatteryLevel;
         SystemInfoAdapter2 adapter = viewHolder.adapter;
         int pressure = reading.rawPressure;
         // The threshold comes from the holder's adapter. Values are shown when pressure differs
         // from it and pressure or temperature exceeds 1; for example, pressure 0 with temperature
         // 0 takes the no-data branch.
         if (pressure != adapter.dpThreshold && (pressure > 1 || reading.rawTemperature > 1)) {
            View pressureView = (TextView) binding.pressureView;
            TextView batteryView = (TextView) binding.batteryView;
            TextView stateView = (TextView) binding.stateView;
            TextView temperatureView = (TextView) binding.temperatureView;
            pressureView.setVisibility(View.VISIBLE);
            temperatureView.setVisibility(View.VISIBLE);
            stateView.setVisibility(View.VISIBLE);
            ((TextView) binding.pressureView).setText(reading.getPressureText());
            temperatureView.setText(reading.getTemperatureText());
            stateView.setText(reading.getStateText());
            // The battery counts as low when batteryLevel equals the reading's lowBatteryLevel,
            // and the icon below uses the same test.
            batteryView.setText(reading.batteryLevel == lowBatteryCode ? R.string.info_battery_low : R.string.info_battery_correct);
            batteryView.setCompoundDrawablesWithIntrinsicBounds(reading.batteryLevel != lowBatteryCode ? R.drawable.ic_battery_full_primary_24dp
                  : R.drawable.ic_battery_low_error_24dp, 0, 0, 0);
         } else {
            showNoData(binding);
         }
         ((TextView) binding.identifierView).setText(reading.sensorId);
         ((TextView) binding.positionView).setText(description);
      } else {
         showNoData(binding);
         ((TextView) binding.identifierView).setText("");
         ((TextView) binding.positionView).setText(description);
      }
   }

   /**
    * No-data rows hide pressure, temperature and state, and reuse the battery view for the
    * not-available text with its icon cleared.
    */
   private static void showNoData(ItemBinding binding) {
      View pressureView = (TextView) binding.pressureView;
      TextView batteryView = (TextView) binding.batteryView;
      pressureView.setVisibility(View.GONE);
      ((TextView) binding.temperatureView).setVisibility(View.GONE);
      ((TextView) binding.stateView).setVisibility(View.GONE);
      batteryView.setText(batteryView.getContext().getString(R.string.wheel_list_adapter_data_not_available));
      batteryView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
   }

   @Override
   public final ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.list_item_system_info_phrasal, parent, false);
      // missingId is advanced before each lookup, so on failure it names the first view that was
      // not found. The card is only checked and is not kept in the binding.
      int missingId = R.id.cv_switch_item;
      if ((CardView) ViewBindings.findChildViewById(view, R.id.cv_switch_item) != null) {
         missingId = R.id.tv_battery;
         TextView batteryView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_battery);
         if (batteryView != null) {
            missingId = R.id.tv_identifier;
            TextView identifierView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_identifier);
            if (identifierView != null) {
               missingId = R.id.tv_position;
               TextView positionView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_position);
               if (positionView != null) {
                  missingId = R.id.tv_pressure;
                  TextView pressureView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_pressure);
                  if (pressureView != null) {
                     missingId = R.id.tv_state;
                     TextView stateView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_state);
                     if (stateView != null) {
                        missingId = R.id.tv_temperature;
                        TextView temperatureView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_temperature);
                        if (temperatureView != null) {
                           // The cast requires the inflated layout's root to be a FrameLayout.
                           FrameLayout root = (FrameLayout) view;
                           ItemBinding binding = new ItemBinding(root, batteryView, identifierView, positionView, pressureView, stateView, temperatureView, 2);
                           return new WheelViewHolder(this, binding);
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null; the message carries that view's resource name.
      ErrorHelper.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
      return null;
   }
}
