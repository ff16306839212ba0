/*
 * Holds a string key, a Type and an int resource, all set once by the constructor and only read
 * back through getters, since no setters exist.
 */
package ninja.janibek.astanapage.model;

import ninja.janibek.astanapage.data.Type;

public class Category {
    String key;
    Type type;
    int resource;

    public Category(String key, Type type, int resource) {
        this.key = key;
        this.type = type;
        this.resource = resource;
    }

    public String getKey() {
        return key;
    }

    public Type getType() {
        return type;
    }

    public int getResource() {
        return resource;
    }
}
