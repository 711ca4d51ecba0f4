package app.address;

/** A county or district (third wheel). */
public final class County extends AddressItem {
}
