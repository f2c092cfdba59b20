/*
 * Empty final class whose private constructor stops any instance from being created.
 */
package de.brarazo.simplevoicedistanceforge;

final class Config {
    private Config() {}
}
