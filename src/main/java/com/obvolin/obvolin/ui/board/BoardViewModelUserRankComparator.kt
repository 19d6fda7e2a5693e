/*
 * Orders Apollo fragment data in ascending order of the rank the rank extension computes for one
 * fixed user's id.
 */
package com.obvolin.obvolin.ui.board

import com.apollographql.apollo3.api.Fragment
import com.obvolin.obvolin.extensions.rank
import com.obvolin.obvolin.network.board.BoardUserFragment
import java.util.Comparator
import kotlin.comparisons.compareValues

/**
 * The user is bound at construction, so each comparator instance ranks items for that one user
 * only.
 */
internal class BoardViewModelUserRankComparator(private val user: BoardUserFragment) : Comparator<Fragment.Data> {
    override fun compare(a: Fragment.Data, b: Fragment.Data): Int {
        return compareValues(a.rank(user.id), b.rank(user.id))
    }
}
