package com.telsanix

import com.apollographql.apollo3.api.Fragment
import com.obvolin.obvolin.fragment.TaskF
import com.obvolin.obvolin.fragment.TimeblockF

/**
 * A timeblock paired with its task
 */
data class TimeblockWithTask(val timeblock: TimeblockF, val task: TaskF) : Fragment.Data
