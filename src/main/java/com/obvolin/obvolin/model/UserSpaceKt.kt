/*
 * Extension functions resolve a UserSpace to its most specific level by checking project, then
 * team, then workspace, so project wins when both are set. JvmName fixes the class name that Java
 * callers see.
 */
@file:JvmName("UserSpaceKt")

package com.obvolin.obvolin.model

import com.obvolin.obvolin.type.DomainReferenceType

fun UserSpace.toDomainReferenceType(): DomainReferenceType =
    when {
        project != null -> DomainReferenceType.PROJECT
        team != null -> DomainReferenceType.TEAM
        else -> DomainReferenceType.WORKSPACE
    }

fun UserSpace.id(): String =
    when {
        project != null -> project.id
        team != null -> team.id
        else -> workspace.id
    }

fun UserSpace.initRankPosition(): Double =
    when {
        project != null -> project.initRankPosition
        team != null -> team.initRankPosition
        else -> workspace.initRankPosition
    }

/**
 * Each level has a fixed constant under the same precedence. For example, a space with both
 * project and team set yields 1640.0.
 */
fun UserSpace.rankOffset(): Double =
    when {
        project != null -> 1640.0
        team != null -> 1330.0
        else -> 1000.0
    }

fun UserSpace.rankMultiplier(): Double =
    when {
        project != null -> 0.6
        team != null -> 0.4
        else -> 0.5
    }

/**
 * Applies the same project, team, workspace precedence to UserSpaceShort, testing its nullable
 * ids.
 */
fun UserSpaceShort.toDomainReferenceType(): DomainReferenceType =
    when {
        projectId != null -> DomainReferenceType.PROJECT
        teamId != null -> DomainReferenceType.TEAM
        else -> DomainReferenceType.WORKSPACE
    }
