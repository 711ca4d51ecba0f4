package app.dialog2;

import com.selviro.ai.data.CountryCodeAndPhoneCode;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

// Type token for parsing the country code list.
class CountryCodeListType extends TypeToken<ArrayList<CountryCodeAndPhoneCode>> {
}
