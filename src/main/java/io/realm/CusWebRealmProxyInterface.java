/*
 * Declares one realmGet$ and realmSet$ pair per persisted CusWeb property, thirty-three in all,
 * each typed String, so values such as weight or charset are stored as text. Realm's annotation
 * processor emits this interface together with a proxy class that implements each pair against the
 * object's stored row; the file is rebuilt from CusWeb's fields on each build, so changes belong
 * in that class.
 */
package io.realm;

/**
 * Realm's generated accessors for CusWeb, through which its getters and setters read and write.
 */
public interface CusWebRealmProxyInterface {

    String realmGet$id();

    /**
     * Each setter takes the same String type its getter returns; nothing in this interface marks
     * id as a key.
     */
    void realmSet$id(String value);

    String realmGet$homeurl();

    void realmSet$homeurl(String value);

    String realmGet$albumurl();

    void realmSet$albumurl(String value);

    String realmGet$classname();

    void realmSet$classname(String value);

    String realmGet$label();

    void realmSet$label(String value);

    String realmGet$labelid();

    void realmSet$labelid(String value);

    String realmGet$webname();

    void realmSet$webname(String value);

    String realmGet$elearticle();

    void realmSet$elearticle(String value);

    String realmGet$eletitle();

    void realmSet$eletitle(String value);

    String realmGet$eleurl();

    void realmSet$eleurl(String value);

    String realmGet$elethumbnail();

    void realmSet$elethumbnail(String value);

    String realmGet$elephtotolist();

    void realmSet$elephtotolist(String value);

    String realmGet$eleimgsrc();

    void realmSet$eleimgsrc(String value);

    String realmGet$charset();

    void realmSet$charset(String value);

    String realmGet$ismanhua();

    void realmSet$ismanhua(String value);

    String realmGet$elethumbnail_sub();

    void realmSet$elethumbnail_sub(String value);

    String realmGet$eleurl_sub();

    void realmSet$eleurl_sub(String value);

    String realmGet$nextpager_sub();

    void realmSet$nextpager_sub(String value);

    String realmGet$eletitle_sub();

    void realmSet$eletitle_sub(String value);

    String realmGet$elearticle_sub();

    void realmSet$elearticle_sub(String value);

    String realmGet$description();

    void realmSet$description(String value);

    String realmGet$searchurl();

    void realmSet$searchurl(String value);

    String realmGet$webview();

    void realmSet$webview(String value);

    String realmGet$webview3();

    void realmSet$webview3(String value);

    String realmGet$skiprefer();

    void realmSet$skiprefer(String value);

    String realmGet$homepager();

    void realmSet$homepager(String value);

    String realmGet$lazy();

    void realmSet$lazy(String value);

    String realmGet$firstpager();

    void realmSet$firstpager(String value);

    String realmGet$media();

    void realmSet$media(String value);

    String realmGet$json();

    void realmSet$json(String value);

    String realmGet$weight();

    void realmSet$weight(String value);

    String realmGet$ps();

    void realmSet$ps(String value);

    /**
     * The accessor names carry the field name exactly, underscores included as in
     * elethumbnail_sub, so renaming a CusWeb field renames its pair.
     */
    String realmGet$headers();

    void realmSet$headers(String value);
}
