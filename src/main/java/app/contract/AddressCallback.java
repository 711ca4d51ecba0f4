package app.contract;

import java.util.List;

/**
 * Receives the provinces read from the address list, on the main thread (empty when the list
 * could not be read).
 */
public interface AddressCallback {
    void showAddressList(List list);
}
