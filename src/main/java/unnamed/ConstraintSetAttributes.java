/*
 * Records layout attribute overrides in four typed lists (int, float, String, boolean), each a
 * pair of parallel arrays with its own count, and later writes them onto a ConstraintData with
 * applyTo. The add methods append at index count and double both arrays when full, so insertion
 * order is kept. applyTo walks the int, float, String and boolean lists in that order, and each
 * list in insertion order, so for a repeated key the last entry wins. The key arrays must have a
 * nonzero length before the first add, because doubling a zero length still gives zero.
 */
package unnamed;

import android.util.Log;

import java.util.Arrays;

public final class ConstraintSetAttributes {

	/**
	 * Attribute ids of the int entries; only slots 0 to intCount - 1 hold data, the rest is spare
	 * capacity.
	 */
	public int[] intKeys;

	/**
	 * Values matching intKeys by index; it is grown together with intKeys, so both always have the
	 * same length.
	 */
	public int[] intValues;

	/**
	 * Number of int entries in use, which is also the index where the next one is written.
	 */
	public int intCount;

	/**
	 * The float list uses the same layout: floatKeys and floatValues share indexes, and floatCount
	 * counts the used slots.
	 */
	public int[] floatKeys;

	public float[] floatValues;

	public int floatCount;

	/**
	 * String entries follow the same parallel-array layout, with stringCount as the fill level.
	 */
	public int[] stringKeys;

	public String[] stringValues;

	public int stringCount;

	/**
	 * Boolean entries follow the same layout, and booleanCount counts the used slots.
	 */
	public int[] booleanKeys;

	public boolean[] booleanValues;

	public int booleanCount;


	/**
	 * Appends one float entry without checking the key, so an unknown or repeated id is stored and
	 * only sorted out in applyTo.
	 */
	public final void addFloatAttribute(int attributeId, float value) {
		// Grow both parallel arrays together when full
		if (floatCount >= floatKeys.length) {
			// Example: with capacity 4 and floatCount 4, both arrays become length 8, slots 0-3
			// are copied and the new entry goes into slot 4.
			floatKeys = Arrays.copyOf(floatKeys, floatKeys.length * 2);
			floatValues = Arrays.copyOf(floatValues, floatValues.length * 2);
		}
		floatKeys[floatCount] = attributeId;
		floatValues[floatCount] = value;
		// Incremented last, so the count covers only slots that hold both a key and a value.
		floatCount++;
	}

	/**
	 * Same append-and-double scheme as addFloatAttribute, for the int list.
	 */
	public final void addIntAttribute(int attributeId, int value) {
		if (intCount >= intKeys.length) {
			intKeys = Arrays.copyOf(intKeys, intKeys.length * 2);
			intValues = Arrays.copyOf(intValues, intValues.length * 2);
		}
		intKeys[intCount] = attributeId;
		intValues[intCount] = value;
		intCount++;
	}

	public final void addBooleanAttribute(int attributeId, boolean value) {
		if (booleanCount >= booleanKeys.length) {
			booleanKeys = Arrays.copyOf(booleanKeys, booleanKeys.length * 2);
			booleanValues = Arrays.copyOf(booleanValues, booleanValues.length * 2);
		}
		booleanKeys[booleanCount] = attributeId;
		booleanValues[booleanCount] = value;
		booleanCount++;
	}

	/**
	 * Takes the value first and the id second, the reverse of the other add methods.
	 */
	public final void addStringAttribute(String value, int attributeId) {
		if (stringCount >= stringKeys.length) {
			stringKeys = Arrays.copyOf(stringKeys, stringKeys.length * 2);
			stringValues = Arrays.copyOf(stringValues, stringValues.length * 2);
		}
		stringKeys[stringCount] = attributeId;
		stringValues[stringCount] = value;
		stringCount++;
	}

	// Copies every recorded attribute into the matching field of the constraint
	public final void applyTo(ConstraintData constraint) {
		// Int entries go first; each key selects one field of layout, propertySet, motion or
		// transform, or of constraint itself for key 38.
		for (int i = 0; i < intCount; i++) {
			switch (intKeys[i]) {
				case 2:
					constraint.layout.bottomMargin = intValues[i];
					break;
				case 6:
					constraint.layout.editorAbsoluteX = intValues[i];
					break;
				case 7:
					constraint.layout.editorAbsoluteY = intValues[i];
					break;
				case 8:
					constraint.layout.endMargin = intValues[i];
					break;
				case 11:
					constraint.layout.goneBottomMargin = intValues[i];
					break;
				case 12:
					constraint.layout.goneEndMargin = intValues[i];
					break;
				case 13:
					constraint.layout.goneLeftMargin = intValues[i];
					break;
				case 14:
					constraint.layout.goneRightMargin = intValues[i];
					break;
				case 15:
					constraint.layout.goneStartMargin = intValues[i];
					break;
				case 16:
					constraint.layout.goneTopMargin = intValues[i];
					break;
				case 17:
					constraint.layout.guideBegin = intValues[i];
					break;
				case 18:
					constraint.layout.guideEnd = intValues[i];
					break;
				case 21:
					constraint.layout.height = intValues[i];
					break;
				// Key 22 writes visibility on propertySet, not on layout like its neighbours.
				case 22:
					constraint.propertySet.visibility = intValues[i];
					break;
				case 23:
					constraint.layout.width = intValues[i];
					break;
				case 24:
					constraint.layout.leftMargin = intValues[i];
					break;
				case 27:
					constraint.layout.orientation = intValues[i];
					break;
				case 28:
					constraint.layout.rightMargin = intValues[i];
					break;
				case 31:
					constraint.layout.startMargin = intValues[i];
					break;
				case 34:
					constraint.layout.topMargin = intValues[i];
					break;
				case 38:
					constraint.viewId = intValues[i];
					break;
				case 41:
					constraint.layout.horizontalChainStyle = intValues[i];
					break;
				case 42:
					constraint.layout.verticalChainStyle = intValues[i];
					break;
				case 54:
					constraint.layout.widthDefault = intValues[i];
					break;
				case 55:
					constraint.layout.heightDefault = intValues[i];
					break;
				case 56:
					constraint.layout.widthMax = intValues[i];
					break;
				case 57:
					constraint.layout.heightMax = intValues[i];
					break;
				case 58:
					constraint.layout.widthMin = intValues[i];
					break;
				case 59:
					constraint.layout.heightMin = intValues[i];
					break;
				case 61:
					constraint.layout.circleConstraint = intValues[i];
					break;
				case 62:
					constraint.layout.circleRadius = intValues[i];
					break;
				case 64:
					constraint.motion.animateRelativeTo = intValues[i];
					break;
				case 66:
					constraint.motion.drawPath = intValues[i];
					break;
				case 72:
					constraint.layout.barrierDirection = intValues[i];
					break;
				case 73:
					constraint.layout.barrierMargin = intValues[i];
					break;
				case 76:
					constraint.motion.pathMotionArc = intValues[i];
					break;
				case 78:
					constraint.propertySet.visibilityMode = intValues[i];
					break;
				case 82:
					constraint.motion.animateCircleAngleTo = intValues[i];
					break;
				case 83:
					constraint.transform.transformPivotTarget = intValues[i];
					break;
				case 84:
					constraint.motion.quantizeMotionSteps = intValues[i];
					break;
				// Key 87 is accepted and dropped without a warning, and it is skipped the same way
				// in all four lists.
				case 87:
					break;
				case 88:
					constraint.motion.quantizeInterpolatorType = intValues[i];
					break;
				case 89:
					constraint.motion.quantizeInterpolatorId = intValues[i];
					break;
				case 93:
					constraint.layout.baselineMargin = intValues[i];
					break;
				case 94:
					constraint.layout.goneBaselineMargin = intValues[i];
					break;
				case 97:
					constraint.layout.wrapBehavior = intValues[i];
					break;
				default:
					// The warning text holds no key, so the log does not show which id went
					// unhandled.
					Log.w("ConstraintSet", "Unknown attribute 0x");
					break;
			}
		}

		// Float entries are applied after all int entries.
		for (int i = 0; i < floatCount; i++) {
			switch (floatKeys[i]) {
				case 19:
					constraint.layout.guidePercent = floatValues[i];
					break;
				case 20:
					constraint.layout.horizontalBias = floatValues[i];
					break;
				case 37:
					constraint.layout.verticalBias = floatValues[i];
					break;
				case 39:
					constraint.layout.horizontalWeight = floatValues[i];
					break;
				case 40:
					constraint.layout.verticalWeight = floatValues[i];
					break;
				case 43:
					constraint.propertySet.alpha = floatValues[i];
					break;
				// Key 44 also switches applyElevation on. Because the boolean list is applied
				// later, a boolean entry for key 44 can turn it back off.
				case 44:
					constraint.transform.elevation = floatValues[i];
					constraint.transform.applyElevation = true;
					break;
				case 45:
					constraint.transform.rotationX = floatValues[i];
					break;
				case 46:
					constraint.transform.rotationY = floatValues[i];
					break;
				case 47:
					constraint.transform.scaleX = floatValues[i];
					break;
				case 48:
					constraint.transform.scaleY = floatValues[i];
					break;
				case 49:
					constraint.transform.transformPivotX = floatValues[i];
					break;
				case 50:
					constraint.transform.transformPivotY = floatValues[i];
					break;
				case 51:
					constraint.transform.translationX = floatValues[i];
					break;
				case 52:
					constraint.transform.translationY = floatValues[i];
					break;
				case 53:
					constraint.transform.translationZ = floatValues[i];
					break;
				case 60:
					constraint.transform.rotation = floatValues[i];
					break;
				case 63:
					constraint.layout.circleAngle = floatValues[i];
					break;
				case 67:
					constraint.motion.pathRotate = floatValues[i];
					break;
				case 68:
					constraint.propertySet.progress = floatValues[i];
					break;
				case 69:
					constraint.layout.widthPercent = floatValues[i];
					break;
				case 70:
					constraint.layout.heightPercent = floatValues[i];
					break;
				case 79:
					constraint.motion.motionStagger = floatValues[i];
					break;
				case 85:
					constraint.motion.quantizeMotionPhase = floatValues[i];
					break;
				case 87:
					break;
				default:
					Log.w("ConstraintSet", "Unknown attribute 0x");
					break;
			}
		}

		for (int i = 0; i < stringCount; i++) {
			switch (stringKeys[i]) {
				case 5:
					constraint.layout.dimensionRatio = stringValues[i];
					break;
				case 65:
					constraint.motion.transitionEasing = stringValues[i];
					break;
				// Setting the id string clears referenceIds, so ids resolved earlier are not kept
				// next to the new string.
				case 74:
					LayoutData layout = constraint.layout;
					layout.referenceIdString = stringValues[i];
					layout.referenceIds = null;
					break;
				case 77:
					constraint.layout.constraintTag = stringValues[i];
					break;
				case 87:
					break;
				case 90:
					constraint.motion.quantizeInterpolatorString = stringValues[i];
					break;
				default:
					Log.w("ConstraintSet", "Unknown attribute 0x");
					break;
			}
		}

		// Boolean entries are applied last, which gives them the final say over applyElevation.
		for (int i = 0; i < booleanCount; i++) {
			switch (booleanKeys[i]) {
				case 44:
					constraint.transform.applyElevation = booleanValues[i];
					break;
				case 75:
					constraint.layout.barrierAllowsGoneWidgets = booleanValues[i];
					break;
				case 80:
					constraint.layout.constrainedWidth = booleanValues[i];
					break;
				case 81:
					constraint.layout.constrainedHeight = booleanValues[i];
					break;
				case 87:
					break;
				default:
					Log.w("ConstraintSet", "Unknown attribute 0x");
					break;
			}
		}
	}
}
