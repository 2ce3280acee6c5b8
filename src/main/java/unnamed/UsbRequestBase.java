/*
 * Worker thread of a USB driver: run repeats writeChunks until stopThread is called, so a subclass
 * only says what one pass does (drain the write queue, or wait for one finished read).
 */
package unnamed;

public abstract class UsbRequestBase extends Thread {
    private volatile boolean keepRunning = true;

    /** One pass of the worker; called again and again until the thread is stopped. */
    public abstract void writeChunks();

    /** Ends the loop after the pass in progress. */
    public void stopThread() {
        keepRunning = false;
    }

    @Override
    public final void run() {
        while (keepRunning) {
            writeChunks();
        }
    }
}
