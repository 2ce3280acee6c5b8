/*
 * The fragment of the vehicle-selection step: the layout pager.
 */
package unnamed

typealias TpmsSelectVehicleFragment = LayoutPagerFragment
