/*
 * An abstract class with no members, usable only as a base type.
 */
package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

public abstract class CourseBase
{
}
