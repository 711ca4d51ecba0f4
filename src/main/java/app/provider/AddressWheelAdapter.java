package app.provider;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;

import java.util.ArrayList;
import java.util.List;

import app.address.City;
import app.address.Province;

/**
 * The three linked address wheels: provinces, the chosen province's cities, the chosen city's
 * counties. An index out of range gives an empty wheel.
 */
public final class AddressWheelAdapter implements LinkageProvider {
    public final List<Province> provinces;

    public AddressWheelAdapter(List<Province> provinces) {
        this.provinces = provinces != null ? provinces : new ArrayList<>();
    }

    @Override
    public List<?> provideFirstData() {
        return provinces;
    }

    @Override
    public List<?> linkageSecondData(int firstIndex) {
        if (firstIndex < 0 || firstIndex >= provinces.size()) {
            return new ArrayList<>();
        }
        return provinces.get(firstIndex).cityList;
    }

    @Override
    public List<?> linkageThirdData(int firstIndex, int secondIndex) {
        List<?> cities = linkageSecondData(firstIndex);
        if (secondIndex < 0 || secondIndex >= cities.size()) {
            return new ArrayList<>();
        }
        return ((City) cities.get(secondIndex)).countyList;
    }
}
