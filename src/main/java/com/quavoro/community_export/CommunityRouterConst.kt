/*
 * Declares an empty class with no members or behavior of its own.
 */
package com.quavoro.community_export

class CommunityRouterConst
