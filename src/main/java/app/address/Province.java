package app.address;

import java.util.ArrayList;
import java.util.List;

/** A province (first wheel) and its cities. */
public final class Province extends AddressItem {
    public List<City> cityList = new ArrayList<>();
}
