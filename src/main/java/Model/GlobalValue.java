/*
 * Records one global variable's name, type code and use count, along with on/off flags for six
 * known header names. The type starts at -1 until setGlobalValueType is called.
 */
package Model;

public class GlobalValue{
	String name;
	int useCount;
	boolean stdio;
	boolean stdlib;
	boolean time;
	boolean windows;
	boolean stringh;
	boolean conio;
	int globalValueType;
	
	public GlobalValue(){
		name = null;
		globalValueType = -1;
		useCount = 0;
		stdio=stdlib=time=windows=stringh = conio=false;
	}
	
	void setHeader(String header_name)
	{
		// Only exact names match. Any other header changes nothing, and a flag, once true, is
		// never reset here.
		switch(header_name)
		{
		case "windows.h":
			windows = true;
			break;
		case "stdio.h":
			stdio = true;
			break;
		case "stdlib.h":
			stdlib = true;
			break;
		case "string.h":
			stringh = true;
			break;
		case "time.h":
			time = true;
			break;
		case "conio.h":
			conio = true;
			break;
		}
	}
	
	public boolean getStdio(){
		return stdio;
	}
	
	public boolean getStdlib(){
		return stdlib;
	}
	
	public boolean getTime()
	{
		return time;
	}
	
	public boolean getWindows(){
		return windows;
	}
	
	public boolean getString(){
		return stringh;
	}
	
	public boolean getConio(){
		return conio;
	}
	
	public void setGlobalValueType(int x){
		globalValueType = x;
	}
	
	public int getGlobalValueType(){
		return globalValueType;
	}
	
	void setGlobalValueName(String globalname){
		name = globalname;
	}
	
	public String getGlobalValueName(){
		return name;
	}
	
	public void setUseCount(int data){
		useCount = data;
	}
	
	public int getUseCount(){
		return useCount;
	}
	
	/**
	 * Returns this same object, not a copy.
	 */
	public GlobalValue getGlobalValue(){
		return this;
	}
	
}
