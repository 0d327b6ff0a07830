/*
 * Declares an empty final class whose only member is a public no-argument constructor.
 */
package com.dralato.chan;

public final class ResourceRoot {

    public ResourceRoot() {
    }
}
