/*
 * Declares a fixed set of eight named constants that carry no properties or behaviour of their
 * own.
 */
package com.solvilin.client.view.activity

enum class AppType {
    MultiSingleLocation,
    Block,
    InfinityBeyondFitness,
    EtfPod,
    Etf,
    Groo,
    LTYB,
    EnergyFitnessPlus
}
