package listener;

/**
 * Told which item of a list was tapped.
 */
public interface ResourceSelectListener {
    void onResourceSelected(Object obj);
}
