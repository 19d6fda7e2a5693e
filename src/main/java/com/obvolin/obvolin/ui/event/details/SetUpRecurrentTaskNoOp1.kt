/*
 * Function object whose invoke has an empty body and returns Unit.
 */
package com.obvolin.obvolin.ui.event.details

private object SetUpRecurrentTaskNoOp1 : () -> Unit {
    override fun invoke() { }
}
