/*
 * Realm row mapping a keyword, its primary key, to translated text. There is no keyword getter, so
 * lookups query the "keyword" field by name.
 */
package nl.eldevio.tom.data.translations;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TranslationModel extends RealmObject {

    @PrimaryKey
    private String keyword;

    private String text;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
