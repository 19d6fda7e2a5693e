/*
 * Stateless object that fills a () -> Unit slot with an empty body.
 */
package com.obvolin.obvolin.ui.event.details

private object SetUpRecurrentTaskNoOp2 : () -> Unit {
    override fun invoke() { }
}
