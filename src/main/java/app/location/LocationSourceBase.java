/*
 * Joins qg.d_2 with LocationDataSource and adds no members.
 */
package app.location;

public interface LocationSourceBase extends qg.d_2, LocationDataSource {
}
