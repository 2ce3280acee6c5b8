/*
 * A group of check boxes kept as one boolean per item position. A reset (TaskRunnable kind 5)
 * tells the callback about the group and about each unchecked item that the host shows.
 */
package unnamed;

public final class CheckBoxView {
    public final ItemStateTracker.Host host;
    public PageCallback callback;
    public boolean[] states;

    public CheckBoxView(ItemStateTracker.Host host, int count) {
        this.host = host;
        this.states = new boolean[count];
    }

    public final void setChecked(int position, boolean checked) {
        states[position] = checked;
    }
}
