package io.realm;

/**
 * Realm's generated accessors for CollectBase, through which its getters and setters read and write.
 */
public interface CollectBaseRealmProxyInterface {

    String realmGet$thumbnail();

    void realmSet$thumbnail(String value);

    String realmGet$title();

    void realmSet$title(String value);

    int realmGet$type();

    void realmSet$type(int value);

    String realmGet$url();

    void realmSet$url(String value);
}
