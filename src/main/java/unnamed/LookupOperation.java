/*
 * Operation whose DEFAULT instance is built with bounds 0 and 1 and precedence 1. apply treats the
 * first argument as a UnitBase and asks the report's unit formatter to look it up, but only when a
 * formatter is set.
 */
package unnamed;

public final class LookupOperation extends BaseOperation {

    public static final LookupOperation DEFAULT = new LookupOperation(0, 1, 1);

    public LookupOperation(int minAllowed, int maxAllowed, int precedence) {
        super(minAllowed, maxAllowed, precedence);
    }

    @Override
    public final void apply(ArgumentList state, ValueSet values, OperandStack stack, ReportBuilder report, OutputSink output) {
        // Throws ClassCastException if the first argument is not a UnitBase.
        UnitBase base = (UnitBase) state.get(0);
        UnitFormatter unitFormatter = (UnitFormatter) report.unitFormatter;
        if (unitFormatter != null) {
            FormattedUnit unit = (FormattedUnit) unitFormatter.lookupUnit(base);
        }
    }

}
