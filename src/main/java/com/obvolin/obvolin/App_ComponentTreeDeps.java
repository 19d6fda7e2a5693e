/*
 * Declares an empty final class with no fields or methods.
 */
package com.obvolin.obvolin;

public final class App_ComponentTreeDeps {
}
