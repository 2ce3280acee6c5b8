/*
 * Builds hex command strings and regex patterns for command types. TagKind ordinals select fixed
 * open and close tags. buildHeader assembles the outgoing command with its checksum and length
 * header, while the prefix and full patterns match responses by address, tag and a length window.
 * createRule and createRecord bundle a command, its patterns and a reference to requestCrcFilter.
 */
package unnamed;

// Filter patterns for different command types
public final class FilterPatterns {
    public static final FilterPatterns INSTANCE = new FilterPatterns();

    /**
     * Get open tag hex for a given tag kind
     */
    public static String getOpenTag(TagKind tagKind) {

        String tag;
        // The tag is chosen by ordinal, so the mapping follows the declaration order of the
        // TagKind constants, and reordering them changes which tag each kind gets. Ordinals above
        // 11 reach the default branch.
        switch (tagKind.ordinal()) {
            case 0:
                tag = "62";
                break;
            case 1:
                tag = "59";
                break;
            case 2:
                tag = "6E";
                break;
            case 3:
                tag = "7101";
                break;
            case 4:
                tag = "50";
                break;
            case 5:
                tag = "67";
                break;
            case 6:
                tag = "75";
                break;
            case 7:
                tag = "74";
                break;
            case 8:
                tag = "76";
                break;
            case 9:
                tag = "77";
                break;
            case 10:
                tag = "51";
                break;
            case 11:
                tag = "54";
                break;
            default:
                UnreachableBranch.unreachable();
                tag = null;

        }

        return tag;

    }

    /**
     * Get close tag hex for a given tag kind
     */
    public static String getCloseTag(TagKind tagKind) {

        String tag;
        // Uses the same ordinal order as getOpenTag. Some entries are longer than two characters:
        // buildHeader uses the whole tag, while the pattern builders keep only its first two.
        switch (tagKind.ordinal()) {
            case 0:
                tag = "22";
                break;
            case 1:
                tag = "19";
                break;
            case 2:
                tag = "2E";
                break;
            case 3:
                tag = "3101";
                break;
            case 4:
                tag = "10";
                break;
            case 5:
                tag = "27";
                break;
            case 6:
                tag = "350044";
                break;
            case 7:
                tag = "340044";
                break;
            case 8:
                tag = "36";
                break;
            case 9:
                tag = "37";
                break;
            case 10:
                tag = "11";
                break;
            case 11:
                tag = "14";
                break;
            default:
                UnreachableBranch.unreachable();
                tag = null;

        }

        return tag;

    }

    /**
     * Validate CRC check of a received hex string:
     * characters 66-68 must hold the checksum of characters 12-66
     */
    public static boolean requestCrcFilter(String input) {
        // Inputs shorter than 68 characters make substring throw StringIndexOutOfBoundsException,
        // and characters after index 67 are ignored. The checksum uses the same Checksum.calculate
        // call, with 255, that buildHeader uses.
        String command = input.substring(12, 66);
        String calculatedCrc = Checksum.calculate(command, 255);
        String expectedCrc = input.substring(66, 68);
        expectedCrc.equals(calculatedCrc);
        return Checks.areEqual(calculatedCrc, expectedCrc);
    }

    /**
     * Build a regex pattern for matching commands
     */
    public static String buildPattern(CommandType commandType, String address, String paddedDisplay) {
        StringBuilder builder = new StringBuilder("62").append(address).append("FF..");
        // The close tag is looked up with the command type's open-tag kind, and only its first two
        // characters enter the pattern.
        String closeTag = FilterPatterns.getCloseTag(commandType.openTagKind);
        // Close tag marker, not followed by 78
        String propertyPatternStr = "7F".concat(closeTag.length() >= 2 ? closeTag.substring(0, 2) : "");
        // The negative lookahead is zero-width, so only the four-character marker counts against
        // the window: "7F" plus two tag characters gives .{38,42}, so marker and filler together
        // span 42 to 46 characters.
        StringBuilder pattern = builder.append(propertyPatternStr).append("(?!78)")
                .append(".{" + (42 - propertyPatternStr.length()) + "," + (46 - propertyPatternStr.length()) + "}");
        return IdConstants.combine(pattern.toString(), paddedDisplay);
    }

    /**
     * Build a prefix regex pattern for filtering
     * Matches the open tag and follow bytes of the command
     */
    public static String buildPrefixPattern(CommandType commandType, String address, String paddedDisplay) {
        String powerTag = FilterPatterns.getOpenTag(commandType.openTagKind).concat(commandType.follow);
        // The window is sized so that tag, follow and filler total 42 to 46 characters: a
        // two-character open tag with a two-character follow gives .{38,42}.
        String stuff = ".{" + (42 - powerTag.length()) + "," + (46 - powerTag.length()) + "}";
        // The "." after 6 and the ".." after FF match any character in those positions.
        String pattern = "6." + address + "FF.." + powerTag + stuff;
        return IdConstants.combine(pattern, paddedDisplay);
    }

    /**
     * Create a command filter with CRC validation
     */
    public static Command createFilter(CommandType commandType, String address, String paddedDisplay) {
        // Goes through the shared INSTANCE with an empty tail, so no extra data follows the follow
        // bytes.
        return INSTANCE.createRule(commandType, address, paddedDisplay, "");
    }

    /**
     * Build the raw command hex string with CRC
     * Format: 47 [Address] FF [Length] [Data] [CRC], wrapped in an R> header
     */
    public static String buildHeader(CommandType commandType, String address, String paddedDisplay, String tail) {
        StringBuilder sb = new StringBuilder("47");
        sb.append(address);
        sb.append("FF");
        // Data length in bytes
        String displayHex = FilterPatterns.getCloseTag(commandType.openTagKind) + commandType.follow + tail;
        // Rounds an odd digit count up to whole bytes: 5 hex digits give (5+1)/2 = 3, and 6 also
        // give 3.
        int followLength = (displayHex.length() + 1) / 2;
        sb.append(HexUtils.toHex(followLength, 2));
        sb.append(HexUtils.padHex(40, displayHex, "0", false));
        // Calculate and append CRC
        String beforeCrc = sb.toString();
        // The checksum covers everything from the leading 47 through the padded data, and is
        // computed before the R> header is added.
        String detailedCrc = Checksum.calculate(beforeCrc, 255);
        sb.append(detailedCrc);
        // Calculate command length in 4-bit units
        String commandData = sb.toString();
        // Counted after the checksum is appended, so the length includes it. The +4 adds four
        // characters beyond commandData and <<2 multiplies by four: 60 characters give (60+4)*4 =
        // 256.
        int outerLength = commandData.length() + 4;
        int commandLengthHex = outerLength << 2;
        String lengthHex = HexUtils.toHex(commandLengthHex, 4);
        return "R>" + paddedDisplay + "-" + lengthHex + "-FF-0001" + commandData;
    }

    /**
     * Create a command filter record with CRC validation
     */
    public CommandRecord createRecord(CommandType commandType, String address, String paddedDisplay, String tail) {
        String command = buildHeader(commandType, address, paddedDisplay, tail);
        // Create prefix pattern with the open tag and follow bytes
        StringBuilder prefixPattern = Strings.builderOf("6.", address, "FF..");
        TagKind tagKind = commandType.openTagKind;
        String powerTag = FilterPatterns.getOpenTag(tagKind).concat(commandType.follow);
        // Same result as buildPrefixPattern: open tag plus follow, then filler so that the span
        // covers 42 to 46 characters.
        String prefixPattern2 = IdConstants.combine(prefixPattern.append(powerTag)
                .append(".{" + (42 - powerTag.length()) + "," + (46 - powerTag.length()) + "}").toString(), paddedDisplay);
        // Full pattern with close tag, not followed by 78
        StringBuilder prefixPattern3 = Strings.builderOf("6.", address, "FF..");
        String closeTag = FilterPatterns.getCloseTag(tagKind);
        String propertyPatternStr = "7F".concat(closeTag.length() >= 2 ? closeTag.substring(0, 2) : "");
        // Built like buildPattern, but it starts with "6." instead of "62", so any character may
        // follow the 6.
        String fullPattern = IdConstants.combine(prefixPattern3.append(propertyPatternStr).append("(?!78)")
                .append(".{" + (42 - propertyPatternStr.length()) + "," + (46 - propertyPatternStr.length()) + "}").toString(), paddedDisplay);
        commandType.name();
        // The record carries the command ordinal, the command, both patterns and a MethodRef bound
        // to requestCrcFilter.
        return new CommandRecord(commandType.ordinal(), command, prefixPattern2, fullPattern,
                new MethodRef(1, this, FilterPatterns.class, "requestCrcFilter", "requestCrcFilter(Ljava/lang/String;)Z", 0, 0, 5));
    }

    /**
     * Create command with prefix pattern for filtering (Command type)
     */
    public Command createRule(CommandType commandType, String address, String paddedDisplay, String tail) {

        String command = buildHeader(commandType, address, paddedDisplay, tail);
        String pattern = buildPrefixPattern(commandType, address, paddedDisplay);
        commandType.name();
        // Unlike createRecord, only the prefix pattern is attached, together with the same
        // requestCrcFilter reference.
        return new Command(commandType.ordinal(), command, pattern,
                new MethodRef(1, this, FilterPatterns.class, "requestCrcFilter", "requestCrcFilter(Ljava/lang/String;)Z", 0, 0, 6));
    }
}
