package io.realm;

/**
 * Realm's generated accessors for AccoutDB, through which its getters and setters read and write.
 */
public interface AccoutDBRealmProxyInterface {

    boolean realmGet$auth();

    void realmSet$auth(boolean value);

    String realmGet$email();

    void realmSet$email(String value);

    String realmGet$objectid();

    void realmSet$objectid(String value);

    String realmGet$password();

    void realmSet$password(String value);

    RealmList realmGet$weblists();

    void realmSet$weblists(RealmList value);
}
