/*
 * A step screen as LearningActivity sees it: a FragmentHost whose presenter it can read back.
 */
package unnamed

typealias ViewCallback = FragmentHost
