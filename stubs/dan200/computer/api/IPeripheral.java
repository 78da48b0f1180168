package dan200.computer.api;

/**
 * Stand-in for the peripheral API's peripheral: its type, its methods, calling one, and being
 * attached to a computer.
 */
public interface IPeripheral {
    String getType();
    String[] getMethodNames();
    Object[] callMethod(IComputerAccess computer, int method, Object[] arguments) throws Exception;
    void attach(IComputerAccess computer, String side);
}
