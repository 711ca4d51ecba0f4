package app.dialog2;

import com.selviro.ai.data.CountryCodeAndPhoneCode;

import java.util.ArrayList;

import g9.a_2;

// Type token for parsing the country code list.
class CountryCodeListType extends a_2<ArrayList<CountryCodeAndPhoneCode>> {
}
