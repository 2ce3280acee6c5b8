/*
 * Holds a named path as an array of PathSegment objects that can be replaced or morphed in place.
 * The copy constructor and the fallback in setPathData deep-copy every segment, so a holder never
 * shares segment objects with its source, while the in-place path of setPathData keeps the
 * existing segment objects and overwrites their values.
 */
package unnamed;

/**
 * SVG path morphing structure.
 */
public abstract class PathHolder extends FeatureSupport {

    public PathSegment[] pathData = null;
    public int state;
    public String pathName;

    /**
     * Copy constructor: resets state to 0 instead of copying it, and requires the source to have
     * non-null path data.
     */
    public PathHolder(PathHolder pathHolder) {
        state = 0;
        pathName = pathHolder.pathName;
        PathSegment[] pathSegmentArray = pathHolder.pathData;
        PathSegment[] pathSegmentList = new PathSegment[pathSegmentArray.length];
        for (int i = 0; i < pathSegmentArray.length; i++) {
            pathSegmentList[i] = new PathSegment(pathSegmentArray[i]);
        }
        pathData = pathSegmentList;
    }

    /**
     * Returns the live array, so changes made through it alter this holder.
     */
    public PathSegment[] getPathData() {
        return pathData;
    }

    public String getPathName() {
        return pathName;
    }

    /**
     * Sets the path data values. When every segment matches the current one in
     * type and value count, the values are copied in place; otherwise the
     * segments are copied into a new array.
     *
     * @param pathSegmentList The segment to fill the path data with
     */
    public void setPathData(PathSegment[] pathSegmentList) {
        PathSegment[] pathSegmentArray = pathData;
        // Morphing needs both arrays present with equal length and, at each index, the same type
        // and the same number of values.
        if (pathSegmentArray != null && pathSegmentList != null && pathSegmentArray.length == pathSegmentList.length) {
            boolean canMorph = true;
            for (int i = 0; i < pathSegmentArray.length; i++) {
                PathSegment pathSegment = pathSegmentArray[i];
                if (pathSegment.type != pathSegmentList[i].type || pathSegment.values.length != pathSegmentList[i].values.length) {
                    canMorph = false;
                    break;
                }
            }
            if (canMorph) {
                // Existing segment objects are kept and their values overwritten, so references
                // already obtained through getPathData see the new values.
                for (int i = 0; i < pathSegmentList.length; i++) {
                    pathData[i].type = pathSegmentList[i].type;
                    int j = 0;
                    while (true) {
                        float[] fArr = pathSegmentList[i].values;
                        if (j >= fArr.length) {
                            break;
                        }
                        pathData[i].values[j] = fArr[j];
                        j++;
                    }
                }
                return;
            }
        }
        PathSegment[] pathSegmentArray1 = new PathSegment[pathSegmentList.length];
        for (int i = 0; i < pathSegmentList.length; i++) {
            pathSegmentArray1[i] = new PathSegment(pathSegmentList[i]);
        }
        pathData = pathSegmentArray1;
    }

    public PathHolder() {
        state = 0;
    }
}
