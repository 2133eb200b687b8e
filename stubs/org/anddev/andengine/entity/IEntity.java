// AndEngine stand-in.
package org.anddev.andengine.entity;

public interface IEntity { }
