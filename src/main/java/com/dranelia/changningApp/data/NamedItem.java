/*
 * Pairs an id with a display label. toString returns only the label, and both fields stay null
 * when the no-argument constructor is used.
 */
package com.dranelia.changningApp.data;

import java.io.Serializable;

public final class NamedItem implements Serializable {
    private String id;
    private String label;

    public NamedItem() {
    }

    public NamedItem(String id, String label) {
        this.id = id;
        this.label = label;
    }

    public final String getId() {
        return this.id;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
