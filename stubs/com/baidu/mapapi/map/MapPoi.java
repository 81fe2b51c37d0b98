// Stand-in for the Baidu map SDK, whose map tiles and places can't be loaded here: the type of a
// tapped map place. The stand-in map shows no places, so none is ever made.
package com.baidu.mapapi.map;

/**
 * A place label tapped on the map.
 */
public class MapPoi {
}
