/*
 * A screen whose presenter is a VehiclePresenter.
 */
package unnamed

interface PresenterHost : FragmentHost {
    override fun getPresenter(): VehiclePresenter?
}
