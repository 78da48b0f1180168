package dan200.computer.api;

/**
 * Stand-in for the peripheral API's view of a computer, as peripherals are handed it.
 */
public interface IComputerAccess {
    int createNewSaveDir(String subPath);
    String mountSaveDir(String desiredLocation, String subPath, int id, boolean readOnly, long spaceLimit);
    String mountFixedDir(String desiredLocation, String path, boolean readOnly, long spaceLimit);
    void unmount(String location);
    int getID();
    void queueEvent(String event);
    void queueEvent(String event, Object[] arguments);
    String getAttachmentSide();
}
