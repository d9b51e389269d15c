/*
 * Declares a component type with no injection or provision methods at all.
 */
package com.cyrano.taozhihui.di.component;

public interface TestComponent {
}
