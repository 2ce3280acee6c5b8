/*
 * Layout part of one view's constraint set entry: size, margins (including those used when the
 * target is gone), guideline position, biases, chain styles, size limits, circular position,
 * barrier settings and referenced ids. -1 marks a value that is not set.
 */
package unnamed;

public final class LayoutData {
    public int width = 0;
    public int height = 0;
    public int leftMargin = 0;
    public int rightMargin = 0;
    public int topMargin = 0;
    public int bottomMargin = 0;
    public int startMargin = 0;
    public int endMargin = 0;
    public int baselineMargin = 0;
    public int goneLeftMargin = -1;
    public int goneRightMargin = -1;
    public int goneTopMargin = -1;
    public int goneBottomMargin = -1;
    public int goneStartMargin = -1;
    public int goneEndMargin = -1;
    public int goneBaselineMargin = -1;
    public int editorAbsoluteX = -1;
    public int editorAbsoluteY = -1;
    public int guideBegin = -1;
    public int guideEnd = -1;
    public int orientation = -1;
    public int horizontalChainStyle = 0;
    public int verticalChainStyle = 0;
    public int widthDefault = 0;
    public int heightDefault = 0;
    public int widthMax = -1;
    public int heightMax = -1;
    public int widthMin = -1;
    public int heightMin = -1;
    public int circleConstraint = -1;
    public int circleRadius = 0;
    public int barrierDirection = -1;
    public int barrierMargin = 0;
    public int wrapBehavior = 0;
    public float guidePercent = -1.0f;
    public float horizontalBias = 0.5f;
    public float verticalBias = 0.5f;
    public float horizontalWeight = -1.0f;
    public float verticalWeight = -1.0f;
    public float circleAngle = 0.0f;
    public float widthPercent = 1.0f;
    public float heightPercent = 1.0f;
    public String dimensionRatio = null;
    public String constraintTag = null;
    public String referenceIdString = null;
    public int[] referenceIds = null;
    public boolean barrierAllowsGoneWidgets = true;
    public boolean constrainedWidth = false;
    public boolean constrainedHeight = false;
}
