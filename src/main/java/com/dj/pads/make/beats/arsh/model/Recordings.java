/*
 * Holds a recording's file path and display name, set once in the constructor and only read
 * afterwards.
 */
package com.dj.pads.make.beats.arsh.model;

/**
 * One file of the recordings folder, as the records dialog lists it.
 */
public class Recordings 
{

	private String path;
	private String name;

	public Recordings(String path, String name)
	{
		this.path = path;
		this.name = name;
	}

	public String getPath()
	{
		return path;
	}

	public String getName()
	{
		return name;
	}
}
