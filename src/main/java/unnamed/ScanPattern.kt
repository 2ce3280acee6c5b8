/*
 * A CachedPattern built for scanning text: answer lines, vehicle type codes and their tokens.
 */
package unnamed

class ScanPattern(regex: String) : CachedPattern(regex)
