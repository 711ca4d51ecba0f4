package app.address;

import java.util.ArrayList;
import java.util.List;

/** A city (second wheel) and its counties. */
public final class City extends AddressItem {
    public List<County> countyList = new ArrayList<>();
}
