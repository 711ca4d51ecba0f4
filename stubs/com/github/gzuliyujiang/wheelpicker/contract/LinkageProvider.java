// Stand-in for AndroidPicker's LinkageProvider: the three linked levels a LinkageWheelLayout shows.
package com.github.gzuliyujiang.wheelpicker.contract;

import java.util.List;

/**
 * Items of three linked wheels; each wheel shows its items by their text (toString()).
 */
public interface LinkageProvider {
    List<?> provideFirstData();

    List<?> linkageSecondData(int firstIndex);

    List<?> linkageThirdData(int firstIndex, int secondIndex);
}
