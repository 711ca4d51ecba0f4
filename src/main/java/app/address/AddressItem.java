package app.address;

/**
 * One place of the address list (asset pca-code.json): its code and name. The address wheels
 * show it by its name.
 */
public abstract class AddressItem {
    public String code;
    public String name;

    @Override
    public String toString() {
        return name;
    }
}
