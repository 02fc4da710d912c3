package io.realm;

/**
 * Realm's generated accessors for AccoutAndCode, through which its getters and setters read and write.
 */
public interface AccoutAndCodeRealmProxyInterface {

    String realmGet$accout();

    void realmSet$accout(String value);

    String realmGet$code();

    void realmSet$code(String value);

    String realmGet$webname();

    void realmSet$webname(String value);
}
