package app.parser;

/**
 * The JSON keys of the address list at each level: a place's code, its name and the list of its
 * children (counties have none). {@code type} 0 is the province, city and county list.
 */
public final class AddressJsonConfig {
    public final int type;
    public String provinceCodeKey = "code";
    public String provinceNameKey = "name";
    public String provinceChildrenKey = "children";
    public String cityCodeKey = "code";
    public String cityNameKey = "name";
    public String cityChildrenKey = "children";
    public String countyCodeKey = "code";
    public String countyNameKey = "name";

    public AddressJsonConfig(int type) {
        this.type = type;
    }
}
