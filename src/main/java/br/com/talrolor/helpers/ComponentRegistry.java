/*
 * Keeps a reference to the AppManager that creates it and an empty list of items; only that
 * constructor is public.
 */
package br.com.talrolor.helpers;

import java.util.ArrayList;
import java.util.List;

public class ComponentRegistry {
    private static final String logTag = ComponentRegistry.class.getSimpleName();

    private List items = new ArrayList();
    private AppManager owner = null;

    private ComponentRegistry() {
    }

    public ComponentRegistry(AppManager owner) {
        this.owner = owner;
    }

}
