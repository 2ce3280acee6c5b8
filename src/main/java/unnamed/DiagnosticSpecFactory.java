/*
 * Supplies one fixed value chosen by the kind given at construction, and each create() call builds
 * a fresh object for that kind. The kinds cover software-version records, string-constant lists,
 * text patterns, a number matcher, character maps, character pairs and an intent filter for USB
 * and battery broadcasts.
 */
package unnamed;

import android.content.IntentFilter;

import java.util.regex.Pattern;

public final class DiagnosticSpecFactory implements ItemSupplier {
   /**
    * Selects the switch branch in create(); values outside 0–26 fall through to the default list.
    */
   public final int kind;

   @Override
   public Object get() {
      Object result;
      switch (kind) {
         // Cases 0–5 each pair a version string with a device model and a client type.
         case 0:
            result = new SoftwareInfo("417076", DeviceModel.TCU_1_3, ClientType.GENERIC);
            break;
         case 1:
            result = new SoftwareInfo("417084", DeviceModel.TCU_1_2, ClientType.KOEGEL);
            break;
         case 2:
            result = new SoftwareInfo("417029", DeviceModel.RCU_1, ClientType.ALSTOM);
            break;
         case 3:
            result = new SoftwareInfo("418172", DeviceModel.TCU_1_3, ClientType.GENERIC);
            break;
         case 4:
            result = new SoftwareInfo("419097", DeviceModel.RCU_1, ClientType.GENERIC);
            break;
         case 5:
            result = new SoftwareInfo("419176", DeviceModel.RCU_1, ClientType.NAVISTAR);
            break;
         case 6:
            // The constant lists are returned as given, and their entries are not interpreted
            // here.
            result = IntrinsicsUtil.listOf(new String[]{"", "FFFFFFFF", "00000000"});
            break;
         case 7:
            // reading the field makes sure its holder is initialised
            Lookup lookup = Lookups.instance;
            // This kind yields null, and its only effect is the field read above.
            result = null;
            break;
         case 8:
            result = new ScanPattern("r:.-..[78].-..-.{28,}");
            break;
         case 9:
            result = new ScanPattern("r:.-....-..-.{20,22}");
            break;
         case 10:
            // Returns a Matcher bound to empty text, so it must be reset with other input before
            // it can match that input. The pattern takes whole numbers 4 to 14, optionally
            // followed by groups of '.', '|' or ',' plus digits: "12.5" and "4,25" match, while
            // "3" and "15" do not.
            result = Pattern.compile("^(10|11|12|13|14|[4-9])([.|,][0-9]+)*$").matcher("");
            break;
         case 11:
            result = true;
            break;
         case 12:
            // A receiver registered with this filter gets the six custom USB actions and the
            // system battery-change broadcast.
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.evtato.technologies.usb.USB_PERMISSION_GRANTED");
            filter.addAction("com.evtato.technologies.usb.NO_USB");
            filter.addAction("com.evtato.technologies.usb.USB_DISCONNECTED");
            filter.addAction("com.evtato.technologies.usb.USB_PERMISSION_NOT_GRANTED");
            filter.addAction("com.evtato.technologies.usb.ACTION_USB_DATA_AVAILABLE");
            filter.addAction("com.evtato.technologies.usb.ACTION_CDC_ERROR");
            filter.addAction("android.intent.action.BATTERY_CHANGED");
            result = filter;
            break;
         case 13:
            // Five character pairs: square brackets, bars, braces, parentheses and colons.
            result = IntrinsicsUtil.listOf(new ColorPair[]{new ColorPair('[', ']'), new ColorPair('|', '|'), new ColorPair('{', '}'), new ColorPair('(', ')'), new ColorPair(':', ':')});
            break;
         case 14:
            // Built from character pairs through MapUtils.toMap, as are cases 15, 16 and 24.
            result = MapUtils.toMap(
                    new ColorPair[]{
                            new ColorPair('5', '0'),
                            new ColorPair('9', '0'),
                            new ColorPair('a', '0'),
                            new ColorPair('d', '0'),
                            new ColorPair('e', '0'),
                            new ColorPair('f', '0'),
                            new ColorPair('2', '1'),
                            new ColorPair('7', '1'),
                            new ColorPair('b', '1'),
                            new ColorPair('4', '3'),
                            new ColorPair('6', '3'),
                            new ColorPair('8', '3'),
                            new ColorPair('c', '3')
                    }
            );
            break;
         case 15:
            result = MapUtils.toMap(
                    new ColorPair[]{
                            new ColorPair('a', '0'),
                            new ColorPair('b', '1'),
                            new ColorPair('c', '3'),
                            new ColorPair('d', '0'),
                            new ColorPair('e', '5'),
                            new ColorPair('f', '5')
                    }
            );
            break;
         case 16:
            result = MapUtils.toMap(
                    new ColorPair[]{
                            new ColorPair('5', '1'),
                            new ColorPair('7', '2'),
                            new ColorPair('8', '4'),
                            new ColorPair('9', '2'),
                            new ColorPair('a', '0'),
                            new ColorPair('b', '1'),
                            new ColorPair('c', '3'),
                            new ColorPair('d', '0'),
                            new ColorPair('e', '1'),
                            new ColorPair('f', '1')
                    }
            );
            break;
         case 17:
            // Pairs the two strings in both directions.
            result = MapUtils.toMap(new ColorPair[]{new ColorPair("11", "22"), new ColorPair("22", "11")});
            break;
         case 18:
            result = new ScanPattern("\\s");
            break;
         case 19:
            // Pattern for any single character that appears in the case 13 pairs.
            result = new ScanPattern("[\\[\\]|{}():]");
            break;
         case 20:
            result = new ScanPattern("[|{}]");
            break;
         case 21:
            // Text between two colons with no colon inside, such as ":ab:".
            result = new ScanPattern(":[^:]*:");
            break;
         case 22:
            // Three to six two-digit lowercase hex groups, each optionally followed by a dash, for
            // example "0a-1b-2c".
            result = new ScanPattern("([0-9a-f]{2}-?){3,6}");
            break;
         case 23:
            // A whole line of exactly four tokens. Each token is a bracket character, then D, E,
            // F, L or a hex group, then a bracket character, with optional single whitespace after
            // it, for example "[D] {0a-1b-2c} (L) |E|".
            result = new ScanPattern("^(([\\[\\]|{}():]([DEFL]|(([0-9a-f]{2}-?){3,6}))[\\[\\]|{}():]\\s?){4})$");
            break;
         case 24:
            result = MapUtils.toMap(
                    new ColorPair[]{
                            new ColorPair('2', '1'),
                            new ColorPair('4', '3'),
                            new ColorPair('6', '3'),
                            new ColorPair('5', 'a'),
                            new ColorPair('7', 'b'),
                            new ColorPair('8', 'c'),
                            new ColorPair('9', 'd'),
                            new ColorPair('e', 'd'),
                            new ColorPair('f', 'd')
                    }
            );
            break;
         case 25:
            result = IntrinsicsUtil.listOf(new String[]{null, "FFFFFFFE", "00000000"});
            break;
         case 26:
            result = IntrinsicsUtil.listOf(new String[]{null, "", "00000000", "FFFFFFFE", "FFFFFFFF"});
            break;
         default:
            result = IntrinsicsUtil.listOf(new String[]{null, "", "00000000"});
      }

      return result;
   }

   public DiagnosticSpecFactory(int kind) {
      super();
      this.kind = kind;
   }
}
