/*
 * Describes one parsed function: its name, return type code, parameter text and counts, source
 * text, local variables, branches, function-call counters and line count. getScore combines the
 * local variable count, the first branch's complexity and the function count into a single number.
 */
package Model;

import java.util.ArrayList;

public class Operation{
	String name;
	int returnType;
	String parameter;
	int[] parameterArray;
	String source;
	ArrayList<LocalValue> localValue;
	int numLocalValue;
	int localIndex;
	ArrayList<Branch> branch;
	int[] function;
	int numFunction;
	int score;
	int lineNum;
	
	public Operation(){
		returnType = -1;
		name = null;
		parameter = null;
		source = null;
		localValue = new ArrayList<LocalValue>();
		numLocalValue = 0;
		localIndex = 0;
		branch = new ArrayList<Branch>();
		// There are 11 function counters and 9 parameter counters, all starting at zero. Callers
		// change them through the arrays returned by the getters.
		function = new int[11];
		for(int i=0; i<function.length; i++){
			function[i] = 0;
		}
		parameterArray = new int[9];
		for(int i=0; i<parameterArray.length; i++)
		{
			parameterArray[i] = 0;
		}
		numFunction = 0;
		score = 0;
		lineNum = 0;
	}

	public void setReturnType(int x){
		returnType = x;
	}
	
	public int getReturnType(){
		return returnType;
	}
	
	public void setName(String x){
		name = x;
	}

	public String getName(){
		return name;
	}
	
	public void setParameter(String x){
		parameter = x;
	}

	public String getParameter(){
		return parameter;
	}
	
	public int[] getParameterArray()
	{
		return parameterArray;
	}

	public void setSource(String x){
		source = x;
	}

	public String getSource(){
		return source;
	}
	
	public void addNumFunction(){
		numFunction++;
	}

	public int getNumFunction(){
		return numFunction;
	}

	
	public int[] getFunction(){
		return function;
	}
	
	//local value type, local value name
	public void addLocalValue(int type, String localValueName){
		// Each call appends exactly one entry and increments localIndex exactly once, so
		// localIndex is the new entry's position.
		localValue.add(new LocalValue());
		localValue.get(localIndex).setLocalValueType(type);
		localValue.get(localIndex).setLocalValueName(localValueName);
		localIndex++;
	}
	
	public ArrayList<LocalValue> getLocalValue(){
		return localValue;
	}

	public void addBranch(){
		branch.add(new Branch());
	}
	
	public ArrayList<Branch> getBranch(){
		return branch;
	}
	
	public int getScore()
	{
		// Needs at least one branch, because get(0) throws on an empty list. For example, 3
		// locals, complexity 2 and 4 calls give 9, which is also stored in score.
		score = localValue.size() + branch.get(0).getComplexity() + numFunction;
		return score;
	}
	public void addLineNum()
	{
		lineNum++;
	}
	public int getLineNum()
	{
		return lineNum;
	}
}
